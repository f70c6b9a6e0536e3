package com.dalvanex;

/**
 * Decodes one notification packet from the watch.
 */
public interface DataParser {
    /**
     * Called once for each notification packet, with its bytes as received.
     */
    void parse(byte[] data);
}
