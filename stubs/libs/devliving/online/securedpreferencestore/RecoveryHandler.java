/*
 * Stand-in for Secured-Preference-Store 0.7 (devliving.online:securedpreferencestore), which no
 * registry here serves: only the members this app calls.
 */
package devliving.online.securedpreferencestore;

import android.content.SharedPreferences;

import java.security.KeyStore;
import java.util.List;

/**
 * Decides what happens when a stored value can no longer be decrypted (its key was lost).
 */
public abstract class RecoveryHandler {
    /**
     * @param keyStore    the key store holding the store's key, or null when the store keeps values
     *                    unencrypted
     * @param keyAliases  aliases of the store's keys in it
     * @param preferences the underlying preferences file
     * @return true when the store can go on being used
     */
    protected abstract boolean recover(Exception e, KeyStore keyStore, List<String> keyAliases, SharedPreferences preferences);
}
