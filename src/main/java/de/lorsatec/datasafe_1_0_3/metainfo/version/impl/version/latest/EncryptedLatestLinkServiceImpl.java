package de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.privatestore.api.PrivateSpaceService;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import javax.inject.Inject;

import lombok.SneakyThrows;

/**
 * The link of a document lies in the user's private space at the document's path under
 * {@value #LINKS}, so its path and content are encrypted like any private document. It holds the
 * encrypted path of the latest version, relative to the private space's root.
 */
public class EncryptedLatestLinkServiceImpl implements EncryptedLatestLinkService {

    private static final String LINKS = ".latest/";

    private final EncryptedResourceResolver resolver;
    private final PrivateSpaceService privateSpace;

    /**
     * The private space resolves every path against the user's private storage, so the links lie
     * there and the profiles are not read.
     */
    @Inject
    public EncryptedLatestLinkServiceImpl(EncryptedResourceResolver resolver, PrivateSpaceService privateSpace,
                                          ProfileRetrievalService profiles) {
        this.resolver = resolver;
        this.privateSpace = privateSpace;
    }

    @Override
    public AbsoluteLocation<PrivateResource> resolveLatestLinkLocation(UserIDAuth owner,
                                                                       PrivateResource resource) {
        return resolver.encryptAndResolvePath(
                owner, BasePrivateResource.forPrivate(new Uri(LINKS + resource.decryptedPath().toString())));
    }

    @Override
    public Function<AbsoluteLocation<PrivateResource>, AbsoluteLocation<PrivateResource>> linkDecryptingReader(
            UserIDAuth owner) {
        Function<PrivateResource, AbsoluteLocation<PrivateResource>> decryptor = resolver.decryptingResolver(owner);
        return link -> decryptor.apply(new BasePrivateResource(new Uri(readLink(owner, link))));
    }

    @SneakyThrows
    private String readLink(UserIDAuth owner, AbsoluteLocation<PrivateResource> link) {
        try (InputStream is = privateSpace.read(new ReadRequest<>(owner, link.getResource()))) {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
