package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the columns the DAOs keep at rest (UserInfo and the four settings-menu tables) with
 * AES/CBC/PKCS5Padding. Each value gets a fresh random IV, stored in front of the cipher text, and
 * the pair is kept as Base64 text. An empty value is not encrypted: the DAOs store it as "".
 */
public class CipherHelper {

    // The app's own 128-bit key for data at rest.
    private static final byte[] KEY = "Jalrelia#Db@Key1".getBytes(StandardCharsets.UTF_8);

    private static final int IV_LENGTH = 16;

    private final Cipher cipher;

    private final SecretKeySpec keySpec = new SecretKeySpec(KEY, "AES");

    public CipherHelper() throws NoSuchPaddingException, NoSuchAlgorithmException {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    public String encrypt(String plainText) throws InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * The inverse of encrypt. Null or "" (how the DAOs store an empty value) is returned as given.
     */
    public String decrypt(String encryptedText) throws InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        if (encryptedText == null || encryptedText.isEmpty()) {
            return encryptedText;
        }
        byte[] in = Base64.decode(encryptedText, Base64.NO_WRAP);
        if (in.length < IV_LENGTH) {
            throw new IllegalBlockSizeException("cipher text shorter than its IV");
        }
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(Arrays.copyOfRange(in, 0, IV_LENGTH)));
        byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
