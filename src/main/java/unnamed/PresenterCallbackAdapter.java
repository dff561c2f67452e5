/*
 * Relays remote listener events to the listener held by a request holder: a stop is passed on as
 * onStop, and a message triggers onStateChanged with 0.
 */
package unnamed;

import android.os.RemoteException;

public final class PresenterCallbackAdapter extends RemoteListenerStub {
  public RequestHolder<RequestClient, RequestResult> delegate;

  public PresenterCallbackAdapter(Presenter presenter, RequestHolder<RequestClient, RequestResult> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onStop() throws RemoteException {
    this.delegate.listener.onStop();
  }

  @Override
  public final void onMessage(String message) throws RemoteException {
    this.delegate.listener.onStateChanged(0);
  }
}
