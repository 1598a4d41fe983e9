/*
 * Encrypts a string with AES under a key derived from a seed string, and returns it as uppercase
 * hex; decrypt reverses both steps. Both paths derive the key in deriveKey and pick the cipher in
 * createCipher. deriveKey uses a seeded KeyGenerator, or the first 16 bytes of the seed's SHA-256
 * when the Crypto provider is missing. Failures are swallowed: encrypt and decrypt return null,
 * and sha256 returns an empty string.
 */
package com.pelvofen.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint({ "DefaultLocale", "TrulyRandom" })
public class AesUtils {
    private static final char[] alphabet = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * 加密
     */
    public static String encrypt(String seed, String text) {
        String temp = null;

        try {
        // A null or empty seed or text returns null without encrypting. A null from encryptBytes
        // makes result.length throw, which the catch also turns into null.
        if (!TextUtils.isEmpty(seed) && !TextUtils.isEmpty(text)) {
            byte[] result = encryptBytes(text, seed);
            StringBuffer buffer = new StringBuffer();
            for(int i = 0; i < result.length; i++){
                // Masking with 0xff reads each byte as 0 to 255, and one-digit results are padded.
                // Byte -1 gives ff, then FF; byte 10 gives a, then 0A.
                String str = Integer.toHexString(result[i] & 0xff);
                if(str.length() == 1){
                    str = "0" + str;
                }
                buffer.append(str.toUpperCase());
            }
            temp = buffer.toString();
        }

        } catch (Exception e) {
        }

        return temp;
    }

    public static String decrypt(String seed, String encrypted) {

        String temp = null;
        try {
            if(!TextUtils.isEmpty(seed) && !TextUtils.isEmpty(encrypted)){
                byte[] bs = null;
                if(encrypted.length() > 0){
                    // Each pair of hex characters becomes one byte as high digit * 16 + low digit.
                    // A3 gives 10*16+3 = 163, stored as byte -93. With an odd length the last
                    // character is ignored, and a non-hex character throws, giving null.
                    bs = new byte[encrypted.length()/2];
                    for(int i=0;i<encrypted.length()/2;i++){
                        bs[i] = (byte)( Integer.parseInt(encrypted.substring(i*2,i*2+1),16)*16
                                +Integer.parseInt(encrypted.substring(i*2+1,i*2+2),16));
                    }
                }
                // decryptBytes returns null on a crypto failure, which leaves temp null. The bytes
                // are read as UTF-8, the same encoding encryptBytes used.
                byte[] enc = decryptBytes(bs, seed);
                if(enc != null){
                    temp = new String(enc, "utf-8");
                }
            }
        } catch (Exception e) {
        }

        return temp;
    }

    // Hashes the UTF-8 bytes of code and returns 64 lowercase hex digits. A null code or a missing
    // algorithm is caught and gives an empty string.
    public final static String sha256(String code){
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
            md.update(code.getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        byte[] bs = md.digest();
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < bs.length; i++){
            String str = Integer.toHexString(bs[i] & 0xff);
            // Pads single digits, so byte 5 becomes 05 and every byte takes two characters.
            if(str.length() == 1){
                buffer.append("0");
            }
            buffer.append(str);
        }
        return buffer.toString();
    }

    // Encrypts the UTF-8 bytes of text with the derived key. Each listed failure is printed and
    // gives null.
    @SuppressLint("TrulyRandom")
    private static byte[] encryptBytes(String text, String seed) {
        try {
            byte[] raw = deriveKey(seed);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = createCipher();
            byte[] clear = text.getBytes("utf-8");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(clear);
            return encrypted;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 由种子得到128位密钥; 没有 "Crypto" 提供者的系统 (Android 7 起) 取种子 SHA-256 的前16字节
     */
    private static byte[] deriveKey(String seed) throws NoSuchAlgorithmException, NoSuchProviderException, UnsupportedEncodingException {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            // The generator is seeded from the seed's bytes, which ties the key to the seed.
            // decrypt relies on this to rebuild the key encrypt used.
            kgen.init(128, createSeededRandom(seed.getBytes("utf-8")));
            SecretKey skey = kgen.generateKey();
            return skey.getEncoded();
        } catch (NoSuchProviderException e) {
            return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed.getBytes("utf-8")), 16);
        }
    }

    private static SecureRandom createSeededRandom(byte[] seed) throws NoSuchAlgorithmException, NoSuchProviderException {
        SecureRandom secureRandom = null;
        if (Build.VERSION.SDK_INT >= 17) {
            // From SDK 17 the Crypto provider is requested by name. Where it is absent this throws
            // NoSuchProviderException, which deriveKey catches to switch to the hash path.
            secureRandom = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        } else {
            secureRandom = SecureRandom.getInstance("SHA1PRNG");
        }

        secureRandom.setSeed(seed);
        return secureRandom;
    }

    /**
     * 初始化AES Cipher
     */
    private static Cipher createCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = null;
        // The transformation depends on SDK level. From 18 it asks for ECB with zero-byte padding
        // by name; below that it uses the provider's default for plain AES.
        if (Build.VERSION.SDK_INT >= 18) {
            cipher = Cipher.getInstance("AES/ECB/ZeroBytePadding");
        } else {
            cipher = Cipher.getInstance("AES");
        }

        return cipher;
    }

    // Mirrors encryptBytes: it rebuilds the key from the seed and decrypts raw. Each listed
    // failure is printed and gives null, which decrypt passes on as a null string.
    private static byte[] decryptBytes(byte[] raw, String seed) {
        try {
            byte[] raw1 = deriveKey(seed);
            SecretKeySpec skeySpec = new SecretKeySpec(raw1, "AES");
            Cipher cipher = createCipher();
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] decrypted = cipher.doFinal(raw);
            return decrypted;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }
        return null;

    }

}
