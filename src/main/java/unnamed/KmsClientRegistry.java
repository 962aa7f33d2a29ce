/*
 * Static registry of KMS clients held in a copy-on-write list. getClient returns the first
 * registered client that supports the key URI, checking each client while holding that client's
 * lock. It throws GeneralSecurityException when no client does.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList<>();

    public static KmsClient getClient(String keyUri) throws GeneralSecurityException {
        Iterator it = clients.iterator();
        while (it.hasNext()) {
            KmsClient kmsClient = (KmsClient) it.next();
            synchronized (kmsClient) {
                if (kmsClient.doesSupport(keyUri)) {
                    return kmsClient;
                }
            }
        }
        throw new GeneralSecurityException(Strings.concat("No KMS client does support: ", keyUri));
    }
}
