/*
 * Creates folders and files on storage and writes text to them. write2SDFromString joins the
 * folder and file name, makes the folder tree with creatSDDir, makes sure the file exists with
 * createSDFile, then writes through a FileWriter; errors are printed instead of thrown.
 */
package com.dorlebex.code.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/***
 * 在手机或者SD卡上写文件的函数
 */
public class FileUtils {

    /***
     * 向sd卡中的文件写入内容
     *
     * @param folderName 文件路径
     * @param fileName   文件名
     * @param inputText  文件内容
     */
    public static File write2SDFromString(String folderName, String fileName, String inputText, boolean append) {
        FileWriter fw = null;
        File file = null;
        ReadWriteLock rw = new ReentrantReadWriteLock();
        //获取写锁
        rw.writeLock().lock();
        try {
            //设置path路径
            String strFilePath = folderName + fileName;
            //判断文件路径下的文件是否存在，不存在则创建
            FileUtils.creatSDDir(folderName);
            file = FileUtils.createSDFile(strFilePath);
            // 打开一个写文件器，构造函数中的第二个参数true表示以追加形式写文件
            fw = new FileWriter(file, append);
            fw.write(inputText);
            // Every write ends with CRLF, so with append set each call adds its text as a new
            // line.
            fw.write("\r\n");
            fw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            rw.writeLock().unlock();
            if (fw != null) {
                try {
                    fw.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // This is null if path creation threw before the file was assigned; otherwise it is the
        // file, even when the write itself failed.
        return file;
    }


    /***
     * 在SD卡上创建文件
     *
     * @throws IOException
     */
    public static File createSDFile(String fileName) throws IOException {
        File file = new File(fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /***
     * 在SD卡上创建目录
     *
     * @param dir
     */
    public static File creatSDDir(String dir) {
        File file = new File(dir);
        file.mkdirs();
        return file;
    }

}
