/*
 * Serializes BLE write and read requests through one background thread. enqueue wraps the bytes
 * with service and characteristic UUIDs and appends them, and the worker takes them in order and
 * passes each to the filter's accept. A rejected request goes back to the head of the deque, so it
 * is retried before later ones. The whole queue is emptied when BleHelper reports a write error.
 */
package com.dalvanex;

import com.dalvanex.blesdk.core.ble.BleHelper;
import com.dalvanex.blesdk.core.entity.BLEWriteOrRead;

import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;

public class BleWriteQueue {
    public final LinkedBlockingDeque<BLEWriteOrRead> queue = new LinkedBlockingDeque();
    public Thread worker;
    public WriteOrReadFilter writer;
    public static int sendInterval = 2;

    public BleWriteQueue(WriteOrReadFilter oo) {
        this.writer = oo;
        this.worker = this.newWorkerThread();
        // 10 is Thread.MAX_PRIORITY.
        this.worker.setPriority(10);
        this.worker.start();
    }

    public final Thread newWorkerThread() {
        return new Thread() {
            @Override
            public void run() {
                while (true) {
                    try {
                        BLEWriteOrRead o;
                        if (BleWriteQueue.this.writer == null) {
                            sleep(1000L);
                        } else {
                            // sendInterval is the minimum gap in milliseconds before each take.
                            // take blocks until a request is available.
                            sleep(sendInterval);
                            o = (BLEWriteOrRead) BleWriteQueue.this.queue.take();
                            // A request already retried 100000 times is only logged and dropped,
                            // because it is not put back.
                            if (o.reTryCount < 100000) {
                                if (BleWriteQueue.this.writer.accept(o)) {
                                    o.reTryCount = 0;
                                } else {
                                    Thread.sleep(50L);
                                    ++o.reTryCount;
                                    // putFirst keeps the failed request ahead of newer ones, and
                                    // the 50 ms sleep above spaces out the retries.
                                    BleWriteQueue.this.queue.putFirst(o);
                                    DebugLog.logf("send status = retry");

                                    // 发送出错时，清除队列中未发送的命令
                                    if (BleHelper.getInstance().hasWriteError()) {
                                        BleWriteQueue.this.queue.clear();
                                    }

                                }
                            } else {
                                DebugLog.logPlain("send status =false");
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        };
    }


    public void enqueue(byte[] bytes, UUID service, UUID character, boolean isWrite) {
        if (this.worker == null) {
            this.worker = this.newWorkerThread();
            this.worker.start();
        }

        BLEWriteOrRead msg = new BLEWriteOrRead(bytes, service, character, isWrite);
        this.queue.offer(msg);
    }
}
