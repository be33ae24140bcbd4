package com.simple.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class NotifyCallBackProxy implements NotifyCallBack {
        private IBinder remote;

        NotifyCallBackProxy(IBinder remote) {
                this.remote = remote;
        }

        @Override
        public void onUpdate(int column, int pageCount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                        _data.writeInterfaceToken("com.simple.media.NotifyCallBack");
                        _data.writeInt(column);
                        _data.writeInt(pageCount); 
                        // Flags 0 make the call synchronous, so it blocks until the other side has
                        // run onUpdate and filled the reply.
                        remote.transact(1, _data, _reply, 0);
                        // Rethrows any exception the receiving side wrote into the reply.
                        _reply.readException();
                } finally {
                        // Both parcels come from the pool and go back to it even when transact
                        // throws.
                        _reply.recycle();
                        _data.recycle();
                }

        }

        @Override
        public IBinder asBinder() {
                return remote;
        }
}
