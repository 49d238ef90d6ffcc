package g5;

/**
 * RxBus event: the user agreed to the user agreement and privacy policy
 */
public class AgreeEvent {
}
