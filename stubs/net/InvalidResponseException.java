// Stand-in for the network library's exception for a malformed HTTP response (not served): an IOException that
// DownloadUtils maps to its own error code.
package net;

public class InvalidResponseException extends java.io.IOException {

    public InvalidResponseException(String message) {
        super(message);
    }
}
