// Stands in for no.nordicsemi.android.ble.livedata.state.ConnectionState (Nordic's ble-livedata),
// which the Maven registry does not serve: the connection states that ObservableBleManager posts.
package no.nordicsemi.android.ble.livedata.state;

public class ConnectionState {
    public enum State {
        CONNECTING,
        INITIALIZING,
        READY,
        DISCONNECTING,
        DISCONNECTED
    }

    private final State state;

    protected ConnectionState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    /** Connected means the link is up: while services are being initialized or once ready. */
    public boolean isConnected() {
        return state == State.INITIALIZING || state == State.READY;
    }

    public boolean isReady() {
        return state == State.READY;
    }

    public static class Connecting extends ConnectionState {
        public static final Connecting INSTANCE = new Connecting();

        private Connecting() {
            super(State.CONNECTING);
        }
    }

    public static class Initializing extends ConnectionState {
        public static final Initializing INSTANCE = new Initializing();

        private Initializing() {
            super(State.INITIALIZING);
        }
    }

    public static class Ready extends ConnectionState {
        public static final Ready INSTANCE = new Ready();

        private Ready() {
            super(State.READY);
        }
    }

    public static class Disconnecting extends ConnectionState {
        public static final Disconnecting INSTANCE = new Disconnecting();

        private Disconnecting() {
            super(State.DISCONNECTING);
        }
    }

    public static class Disconnected extends ConnectionState {
        /** One of ConnectionObserver's REASON_* values. */
        private final int reason;

        public Disconnected(int reason) {
            super(State.DISCONNECTED);
            this.reason = reason;
        }

        public int getReason() {
            return reason;
        }
    }
}
