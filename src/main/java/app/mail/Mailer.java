/*
 * Sends one MailMessage through JavaMail. The constructor fills a Properties table with decoded
 * settings and the host. send builds a MimeMessage with a single TO recipient and a multipart body
 * from buildBody, then opens a connection through openTransport and closes it in a finally block.
 * Credentials are used only when both username and password are non-null: they add one extra
 * property and are passed to connect. Each send creates a new Session from the shared properties.
 */
package app.mail;

import static app.util.StringKeys.decode;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class Mailer {

    public final String host;
    public final String username;
    public final String password;
    public final Properties properties = new Properties();

    public Mailer(final String host, final String username, final String password) {
        // A null or empty host is rejected before any property is stored, so the host property is
        // always non-empty.
        if(host == null || host.length() == 0)
            throw new IllegalArgumentException(decode("", ""));
        this.host = host;
        this.username = username;
        this.password = password;
        properties.put(decode("", ""), decode("", ""));
        properties.put(decode("", ""), decode("", ""));
        properties.put(decode("", ""), decode("", ""));
        properties.put(decode("", ""), host);
        properties.put(decode("", ""), decode("", ""));
        // A username without a password, or the reverse, is treated as no credentials both here
        // and in openTransport.
        if(username != null && password != null)
            properties.put(decode("", ""), decode("", ""));
    }

    public Session createSession() {
        // No Authenticator is given; credentials are supplied instead when openTransport calls
        // connect.
        return Session.getInstance(properties, null);
    }

    public Transport openTransport(final Session session) throws MessagingException {
        final Transport transport = session.getTransport(decode("", ""));
        if(username != null && password != null)
            transport.connect(username, password);
        else
            transport.connect();
        return transport;
    }

    public Multipart buildBody(final MailMessage message) throws MessagingException {
        final MimeBodyPart bodyPart = new MimeBodyPart();
        // The text part is always the first body part; an attachment, when present, follows it.
        bodyPart.setText(message.getBody());
        final Multipart multipart = new MimeMultipart(decode("", ""));
        multipart.addBodyPart(bodyPart);

        // The attachment part is added only for a non-null attachment string, and its content type
        // comes from a decoded string.
        if(message.getAttachment() != null) {
            final MimeBodyPart attachment = new MimeBodyPart();
            attachment.setContent(message.getAttachment(), decode("", ""));
            multipart.addBodyPart(attachment);
        }

        return multipart;
    }

    public void send(final MailMessage message) throws MessagingException {
        final Session session = createSession();
        final MimeMessage msg = new MimeMessage(session);
        final InternetAddress fromAddress = new InternetAddress(message.getFrom());
        msg.setFrom(fromAddress);
        final InternetAddress[] toAddress = { new InternetAddress(message.getTo()) };
        msg.setRecipients(Message.RecipientType.TO, toAddress);
        msg.setSubject(message.getSubject());
        msg.setSentDate(new Date());
        msg.setContent(buildBody(message));
        // The connection is opened only after the message is fully built, so a bad address or
        // content fails before any connection is made.
        final Transport transport = openTransport(session);
        // close runs in finally, so a failed sendMessage still releases the connection.
        try {
            transport.sendMessage(msg, msg.getAllRecipients());
        } finally {
            transport.close();
        }
    }

    public String getHost() {
        return host;
    }

    public String getPassword() {
        return password;
    }

    public Properties getProperties() {
        return properties;
    }

    public String getUsername() {
        return username;
    }
}
