package app.crypto;

/** Encrypts the first len bytes of a payload. */
public interface Encryptor {

    byte[] encrypt(byte[] bytes, int len);
}
