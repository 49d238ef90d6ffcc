/*
 * Adapts an Encryptor to the IEncryptorType interface by forwarding encryption to a delegate and
 * reporting a type name that falls back to a decoded default.
 */
package app.telemetry;

import android.text.TextUtils;

import com.bytedance.applog.encryptor.IEncryptorType;

import app.crypto.Encryptor;
import app.strings.StringCipher;

public class EncryptorWrapper implements IEncryptorType, Encryptor {

    public final Encryptor delegate;

    public final String encryptorType;

    public EncryptorWrapper(Encryptor delegate, String encryptorType) {
        this.delegate = delegate;
        this.encryptorType = encryptorType;
    }

    @Override
    public byte[] encrypt(byte[] bytes, int len) {
        // With a null delegate, the same array comes back unencrypted and len is ignored.
        return delegate != null ? delegate.encrypt(bytes, len) : bytes;
    }

    @Override
    public String encryptorType() {
        return TextUtils.isEmpty(encryptorType) ? StringCipher.decode("", "") : encryptorType;
    }
}
