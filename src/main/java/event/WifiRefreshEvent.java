package event;

/**
 * RxBus event: the nearby Wi-Fi networks changed (scan results or permission), the list is to be built again
 */
public class WifiRefreshEvent {
}
