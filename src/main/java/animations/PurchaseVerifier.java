/*
 * Checks that signedData carries a valid SHA1withRSA signature under a Base64-encoded X.509 RSA
 * public key, as BillingManager.d does for each purchase's data and signature. Empty inputs,
 * signature text that is not valid Base64, and key or signature errors during verification all
 * yield false. A malformed key spec raises IOException, and a missing algorithm becomes a
 * RuntimeException.
 */
package animations;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/** Verifies purchase signatures against a Base64 encoded RSA public key. */
public final class PurchaseVerifier {

    /** @see BillingManager#d */
    public static boolean verify(String base64PublicKey, String signedData, String signature)
            throws IOException {
        // TextUtils.isEmpty also treats null as empty, so a null argument returns false before any
        // decoding.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey)
                || TextUtils.isEmpty(signature)) return false;
        PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            // BillingManager.d catches this IOException and treats the purchase as invalid.
            throw new IOException("Invalid key specification: " + e);
        }
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            sig.update(signedData.getBytes());
            return sig.verify(signatureBytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            return false;
        }
    }
}
