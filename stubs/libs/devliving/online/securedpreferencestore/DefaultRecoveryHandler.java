/*
 * Stand-in for Secured-Preference-Store 0.7 (devliving.online:securedpreferencestore), which no
 * registry here serves: only the members this app calls.
 */
package devliving.online.securedpreferencestore;

import android.content.SharedPreferences;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.List;

/**
 * Drops everything: deletes the store's keys and clears its values, so it starts empty.
 */
public class DefaultRecoveryHandler extends RecoveryHandler {
    @Override
    protected boolean recover(Exception e, KeyStore keyStore, List<String> keyAliases, SharedPreferences preferences) {
        e.printStackTrace();
        if (keyStore != null) {
            for (String alias : keyAliases) {
                try {
                    if (keyStore.containsAlias(alias)) {
                        keyStore.deleteEntry(alias);
                    }
                } catch (KeyStoreException ignored) {
                }
            }
        }
        preferences.edit().clear().commit();
        return true;
    }
}
