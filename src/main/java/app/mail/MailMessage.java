package app.mail;

/**
 * This class represents an email message which may be sent using the
 * Mailer class.
 *
 * @see Mailer
 */
public class MailMessage {

    public String fromAddress;
    public String toAddress;
    public String subject;
    public String body;
    public String attachmentContent;

    /**
     * Constructs an email which may be sent using the Mailer class.
     *
     * @see Mailer
     */
    public MailMessage(final String fromAddress, final String toAddress, final String subject, final String body) {
        this(fromAddress, toAddress, subject, body, null);
    }

    /**
     * Constructs an email which may be sent using the Mailer class.
     *
     * @see Mailer
     */
    public MailMessage(final String fromAddress, final String toAddress, final String subject, final String body, final String attachmentContent) {
        super();
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.subject = subject;
        this.body = body;
        this.attachmentContent = attachmentContent;
    }

    public String getAttachment() {
        return attachmentContent;
    }

    public String getBody() {
        return body;
    }

    public String getTo() {
        return toAddress;
    }

    public String getFrom() {
        return fromAddress;
    }

    public String getSubject() {
        return subject;
    }

    public void setAttachment(final String attachment) {
        this.attachmentContent = attachment;
    }

    public void setBody(final String body) {
        this.body = body;
    }

    public void setTo(final String to) {
        this.toAddress = to;
    }

    public void setFrom(final String from) {
        this.fromAddress = from;
    }

    public void setSubject(final String subject) {
        this.subject = subject;
    }
}
