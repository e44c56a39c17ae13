/*
 * Decrypts a stored document for the user named in the read request. The storage stream at the
 * request's location goes to the CMS service together with a lookup function. That function turns
 * key IDs into the owner's private keys, and because it is a lambda the private key service is
 * asked only for the IDs the CMS service passes to it.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.document;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentReadService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.InputStream;

import javax.inject.Inject;

/**
 * Reads a CMS envelope from the storage and decrypts it with the owner's key that opens it.
 */
@RuntimeDelegate
public class CMSDocumentReadService implements EncryptedDocumentReadService {

    private final StorageReadService readService;
    private final PrivateKeyService privateKeyService;
    private final CMSEncryptionService cms;

    @Inject
    public CMSDocumentReadService(StorageReadService readService, PrivateKeyService privateKeyService,
                                  CMSEncryptionService cms) {
        this.readService = readService;
        this.privateKeyService = privateKeyService;
        this.cms = cms;
    }

    @Override
    public InputStream read(ReadRequest<UserIDAuth, AbsoluteLocation<PrivateResource>> request) {
        // The storage stream is opened as soon as read is called. The key lookup captures the
        // request, so it always searches the keys of the owner named there and never those of
        // another user.
        return cms.buildDecryptionInputStream(
                readService.read(request.getLocation()),
                keyIds -> privateKeyService.keysByIds(request.getOwner(), keyIds));
    }
}
