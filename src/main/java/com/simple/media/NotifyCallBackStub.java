/*
 * Receiving side of the NotifyCallBack binder interface. Subclasses implement onUpdate, and
 * onTransact unpacks incoming transaction code 1 into a call to it. asInterface turns an IBinder
 * into a NotifyCallBack: it returns the local object when one is registered under the descriptor,
 * and wraps the binder in NotifyCallBackProxy otherwise. The descriptor string and the order of
 * the two ints must match what the proxy writes.
 */
package com.simple.media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Local-side IPC implementation stub class. */
public abstract class NotifyCallBackStub extends Binder implements NotifyCallBack {
        public NotifyCallBackStub() {
                // Registers this object under the descriptor, so queryLocalInterface in
                // asInterface finds it within the same process and no proxy or parceling is used.
                this.attachInterface(this,
                                "com.simple.media.NotifyCallBack");
        }

        /**
         * Cast an IBinder object into an com.simple.media.NotifyCallBack
         * interface, generating a proxy if needed.
         */
        public static NotifyCallBack asInterface(IBinder obj) {
                if (obj == null) {
                        return null;
                }
                IInterface iin = (IInterface) obj
                                .queryLocalInterface("com.simple.media.NotifyCallBack");
                // A local match is returned as is, so calls on it are plain method calls; any
                // other binder gets a proxy that goes through transact.
                if (((iin != null) && (iin instanceof NotifyCallBack))) {
                        return ((NotifyCallBack) iin);
                }
                return new NotifyCallBackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
                return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                        throws RemoteException {
                switch (code) {
                // The framework's descriptor query is answered with the same string the proxy
                // writes as its interface token.
                case INTERFACE_TRANSACTION: {
                        reply.writeString("com.simple.media.NotifyCallBack");
                        return true;
                }

                case 1: {
                        // Checks the token written by the proxy before reading; the ints are then
                        // read in the order they were written, column first.
                        data.enforceInterface("com.simple.media.NotifyCallBack");
                        int column = data.readInt(); 
                        int pageCount = data.readInt(); 
                        onUpdate(column, pageCount);
                        reply.writeNoException();
                        return true;
                }
                }
                // Codes other than the two handled above fall through to Binder's default
                // handling.
                return super.onTransact(code, data, reply, flags);
        }
}
