// Stands in for no.nordicsemi.android.ble.livedata.ObservableBleManager (Nordic's ble-livedata),
// which the Maven registry does not serve: a BleManager (the real ble 2.7.5 library) whose
// connection events feed the `state` LiveData, starting at Disconnected(REASON_UNKNOWN). Events
// arrive on the manager's handler thread (the main thread by default), where LiveData is set.
package no.nordicsemi.android.ble.livedata;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.livedata.state.ConnectionState;
import no.nordicsemi.android.ble.observer.ConnectionObserver;

/**
 * Takes the manager's one connection-observer slot, so a subclass that calls setConnectionObserver
 * again cuts the feed, and state stops updating.
 */
public abstract class ObservableBleManager extends BleManager {
    public final LiveData<ConnectionState> state;

    public ObservableBleManager(@NonNull Context context) {
        super(context);
        StateLiveData liveData = new StateLiveData();
        state = liveData;
        setConnectionObserver(liveData);
    }

    public ObservableBleManager(@NonNull Context context, @NonNull Handler handler) {
        super(context, handler);
        StateLiveData liveData = new StateLiveData();
        state = liveData;
        setConnectionObserver(liveData);
    }

    private static class StateLiveData extends LiveData<ConnectionState> implements ConnectionObserver {
        StateLiveData() {
            super(new ConnectionState.Disconnected(REASON_UNKNOWN));
        }

        @Override
        public void onDeviceConnecting(@NonNull BluetoothDevice device) {
            setValue(ConnectionState.Connecting.INSTANCE);
        }

        @Override
        public void onDeviceConnected(@NonNull BluetoothDevice device) {
            setValue(ConnectionState.Initializing.INSTANCE);
        }

        @Override
        public void onDeviceFailedToConnect(@NonNull BluetoothDevice device, int reason) {
            setValue(new ConnectionState.Disconnected(reason));
        }

        @Override
        public void onDeviceReady(@NonNull BluetoothDevice device) {
            setValue(ConnectionState.Ready.INSTANCE);
        }

        @Override
        public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
            setValue(ConnectionState.Disconnecting.INSTANCE);
        }

        @Override
        public void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
            setValue(new ConnectionState.Disconnected(reason));
        }
    }
}
