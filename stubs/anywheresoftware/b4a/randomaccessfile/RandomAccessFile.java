// Stand-in for the runtime library (anywheresoftware.b4a.randomaccessfile), not part of the app: an object
// serialized and encrypted (AES-GCM, key derived from the password with PBKDF2) at a position of a file; another
// password fails to read it back.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class RandomAccessFile {
    public long CurrentPosition;
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String fileName, boolean readOnly) throws Exception {
        file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
        CurrentPosition = 0;
    }

    public void Close() throws Exception {
        file.close();
    }

    private static Cipher cipher(int mode, String password, byte[] salt, byte[] iv) throws Exception {
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1000, 128)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    public void WriteEncryptedObject(Object value, String password, long position) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization is used here, so the value must implement Serializable; B4A's class
        // writes its own object format instead, so the bytes differ.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        byte[] salt = new byte[16];
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(salt);
        new SecureRandom().nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, password, salt, iv).doFinal(bytes.toByteArray());
        file.seek(position);
        file.write(salt);
        file.write(iv);
        file.writeInt(sealed.length);
        file.write(sealed);
        CurrentPosition = file.getFilePointer();
    }

    public Object ReadEncryptedObject(String password, long position) throws Exception {
        byte[] salt = new byte[16];
        byte[] iv = new byte[12];
        file.seek(position);
        file.readFully(salt);
        file.readFully(iv);
        byte[] sealed = new byte[file.readInt()];
        file.readFully(sealed);
        CurrentPosition = file.getFilePointer();
        byte[] plain = cipher(Cipher.DECRYPT_MODE, password, salt, iv).doFinal(sealed);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(plain))) {
            return in.readObject();
        }
    }
}
