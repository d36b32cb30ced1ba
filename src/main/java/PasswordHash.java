import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Salted PBKDF2 password hashes for the Users table. A stored hash reads
 * "iterations:salt:hash", salt and hash in Base64, so it carries all that validation needs.
 */
public class PasswordHash {
	private static final String ALGORITHM = "PBKDF2WithHmacSHA256";
	private static final int ITERATIONS = 10000;
	private static final int SALT_BYTES = 16;
	private static final int HASH_BYTES = 32;

	public static String createHash(String password) throws NoSuchAlgorithmException, InvalidKeySpecException {
		byte[] salt = new byte[SALT_BYTES];
		new SecureRandom().nextBytes(salt);
		byte[] hash = pbkdf2(password, salt, ITERATIONS, HASH_BYTES);
		Base64.Encoder encoder = Base64.getEncoder();
		return ITERATIONS + ":" + encoder.encodeToString(salt) + ":" + encoder.encodeToString(hash);
	}

	public static boolean validatePassword(String password, String storedHash) throws NoSuchAlgorithmException, InvalidKeySpecException {
		String[] parts = storedHash.split(":");
		int iterations = Integer.parseInt(parts[0]);
		byte[] salt = Base64.getDecoder().decode(parts[1]);
		byte[] hash = Base64.getDecoder().decode(parts[2]);
		byte[] testHash = pbkdf2(password, salt, iterations, hash.length);
		// Compares every byte, so the time taken does not tell how much of the hash matched.
		int diff = hash.length ^ testHash.length;
		for (int i = 0; i < hash.length && i < testHash.length; i++) {
			diff |= hash[i] ^ testHash[i];
		}
		return diff == 0;
	}

	private static byte[] pbkdf2(String password, byte[] salt, int iterations, int bytes) throws NoSuchAlgorithmException, InvalidKeySpecException {
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterations, bytes * 8);
		return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec).getEncoded();
	}
}
