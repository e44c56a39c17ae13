/*
 * Resolves credentials lazily: the keystore operations are fetched only when a private resource is
 * resolved. The storage ids are matched against the location's ASCII string, and the first match
 * supplies the username and password that are written into a rebuilt URI.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.dfs;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.types.StorageCredentials;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.regex.Pattern;

import javax.inject.Inject;

import dagger.Lazy;
/**
 * Accesses a user's private resource with the credentials that the user registered for a storage
 * whose id, a regular expression, matches the resource's location; they travel as the location's
 * user info. Other resources are accessed as they are.
 */
@RuntimeDelegate
public class RegexAccessServiceWithStorageCredentialsImpl implements BucketAccessService {

    private final Lazy<StorageKeyStoreOperations> storageKeyStoreOperations;

    @Inject
    public RegexAccessServiceWithStorageCredentialsImpl(Lazy<StorageKeyStoreOperations> storageKeyStoreOperations) {
        this.storageKeyStoreOperations = storageKeyStoreOperations;
    }

    @Override
    public AbsoluteLocation<PrivateResource> privateAccessFor(UserIDAuth user, PrivateResource resource) {
        // Patterns are matched against this ASCII string of the location.
        String location = resource.location().toASCIIString();
        Optional<StorageIdentifier> storage = storageKeyStoreOperations.get().readAliases(user).stream()
                .filter(id -> Pattern.compile(id.getId()).matcher(location).matches())
                .findFirst();
        // Without a matching id the location stays as it is, with no user info.
        if (!storage.isPresent()) {
            return new AbsoluteLocation<>(resource);
        }

        StorageCredentials credentials = storageKeyStoreOperations.get().getStorageCredentials(user, storage.get());
        // The decrypted path is carried over, while the location is replaced by the one holding
        // the credentials.
        return new AbsoluteLocation<>(new BasePrivateResource(
                withUserInfo(resource.location(), credentials), new Uri(""), resource.decryptedPath()));
    }

    @Override
    public AbsoluteLocation<PublicResource> publicAccessFor(UserID user, PublicResource resource) {
        return new AbsoluteLocation<>(resource);
    }

    private static Uri withUserInfo(Uri location, StorageCredentials credentials) {
        URI uri = location.asURI();
        String authority = null == uri.getRawAuthority() ? "" : uri.getRawAuthority();
        return new Uri(URI.create(uri.getScheme() + "://" + encode(credentials.getUsername()) + ":"
                + encode(credentials.getPassword()) + "@" + authority + uri.getRawPath()));
    }

    private static String encode(String userInfoPart) {
        // URLEncoder encodes for forms and turns a space into +, which in user info would read as
        // a literal plus; replacing it with %20 keeps the space. A real + was already escaped to
        // %2B, so the name a b+c becomes a%20b%2Bc.
        return URLEncoder.encode(userInfoPart, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
