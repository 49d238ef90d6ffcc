package security;

import app.crypto.Encryptor;

/** How the SDK encrypts what it sends: the encryptor it uses. */
public class Encryption {

    private final Encryptor encryptor;

    public Encryption(Encryptor encryptor) {
        this.encryptor = encryptor;
    }

    public Encryptor getEncryptor() {
        return encryptor;
    }
}
