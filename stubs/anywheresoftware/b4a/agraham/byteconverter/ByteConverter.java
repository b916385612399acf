// Stand-in for the runtime library (anywheresoftware.b4a.agraham.byteconverter), not part of the app.
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.charset.Charset;

public class ByteConverter {
    public String HexFromBytes(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return hex.toString().toUpperCase();
    }

    public byte[] HexToBytes(String hex) {
        hex = hex.trim();
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public byte[] StringToBytes(String text, String charset) {
        return text.getBytes(Charset.forName(charset));
    }

    public String StringFromBytes(byte[] bytes, String charset) {
        return new String(bytes, Charset.forName(charset));
    }
}
