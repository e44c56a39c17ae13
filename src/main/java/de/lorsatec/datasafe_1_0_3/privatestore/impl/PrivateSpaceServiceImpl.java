/*
 * Bundles the four private-space actions behind one service. List, read, write and remove each
 * pass the caller's request unchanged to the action injected for it, and return that action's
 * result. Beyond those four references the service holds no state, so its behaviour, including
 * path and content encryption, is whatever the injected actions do.
 */
package de.lorsatec.datasafe_1_0_3.privatestore.impl;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.privatestore.api.PrivateSpaceService;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ListPrivate;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ReadFromPrivate;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.RemoveFromPrivate;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.WriteToPrivate;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ListRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.RemoveRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.WriteRequest;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.stream.Stream;

import javax.inject.Inject;

/**
 * The private space as one service: each call goes to its action.
 */
public class PrivateSpaceServiceImpl implements PrivateSpaceService {

    /**
     * The four actions are fixed at construction and no method swaps them, so replacing one means
     * building a new service.
     */
    private final ListPrivate listPrivate;
    private final ReadFromPrivate readFromPrivate;
    private final WriteToPrivate writeToPrivate;
    private final RemoveFromPrivate removeFromPrivate;

    @Inject
    public PrivateSpaceServiceImpl(ListPrivate listPrivate, ReadFromPrivate readFromPrivate,
                                   WriteToPrivate writeToPrivate, RemoveFromPrivate removeFromPrivate) {
        this.listPrivate = listPrivate;
        this.readFromPrivate = readFromPrivate;
        this.writeToPrivate = writeToPrivate;
        this.removeFromPrivate = removeFromPrivate;
    }

    @Override
    public Stream<AbsoluteLocation<PrivateResource>> list(ListRequest<UserIDAuth, PrivateResource> request) {
        return listPrivate.list(request);
    }

    @Override
    public InputStream read(ReadRequest<UserIDAuth, PrivateResource> request) {
        return readFromPrivate.read(request);
    }

    @Override
    public OutputStream write(WriteRequest<UserIDAuth, PrivateResource> request) {
        // This call stores nothing by itself. The caller must close the returned stream, as the
        // WriteToPrivate contract states.
        return writeToPrivate.write(request);
    }

    @Override
    public void remove(RemoveRequest<UserIDAuth, PrivateResource> request) {
        removeFromPrivate.remove(request);
    }
}
