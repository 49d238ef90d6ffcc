// Stand-in for the ByteDance AppLog SDK type of this name (com.bytedance.applog, not served): only the members the
// telemetry code calls.
package com.bytedance.applog.encryptor;

public interface IEncryptorType {

    String encryptorType();
}
