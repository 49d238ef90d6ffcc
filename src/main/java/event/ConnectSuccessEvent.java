package event;

/**
 * RxBus event: a Wi-Fi network was connected
 */
public class ConnectSuccessEvent {
}
