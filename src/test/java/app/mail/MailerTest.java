/*
 * Exercises Mailer against a local GreenMail SMTP server and against stubbed transports. The tests
 * cover the send path, the multipart body Mailer builds, its check on the host, and that the
 * transport is still closed when sending throws. Mailer takes a host plus an optional user and
 * password. send obtains its transport from openTransport, which one test overrides to inject a
 * transport that fails.
 */
package app.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.NoSuchProviderException;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import org.junit.Test;

public class MailerTest {

    @Test
    public void sendStopsAtTheHiddenTransportName() throws Exception {
        // Port 0 with dynamicPort lets the server bind any free port, so runs do not collide on a
        // fixed port.
        GreenMail server = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp").dynamicPort());
        server.start();
        try {
            // Mailer is built without credentials, and the send is expected to fail before any
            // SMTP exchange.
            Mailer mailer = new Mailer("127.0.0.1", null, null);
            try {
                // Mailer.openTransport asks the session for a transport whose name is a hidden string
                mailer.send(new MailMessage("from@example.test", "to@example.test", "Subject", "Body"));
                fail();
            } catch (NoSuchProviderException expected) {
            }
            // No message reached the server, which shows the failure happens before anything is
            // handed over.
            assertEquals(0, server.getReceivedMessages().length);
        } finally {
            server.stop();
        }
    }

    @Test
    public void bodyCarriesTheTextAndTheOptionalAttachment() throws Exception {
        Mailer mailer = new Mailer("localhost", "user", "secret");
        MailMessage message = new MailMessage("a@example.test", "b@example.test", "S", "text");
        // Without an attachment, the body holds a single text part.
        Multipart plain = mailer.buildBody(message);
        assertEquals(1, plain.getCount());
        assertEquals("text", plain.getBodyPart(0).getContent());

        // Setting an attachment adds a second part, whose data handler returns the attached
        // content.
        message.setAttachment("attached");
        Multipart both = mailer.buildBody(message);
        assertEquals(2, both.getCount());
        BodyPart attachment = both.getBodyPart(1);
        assertEquals("attached", attachment.getDataHandler().getContent());
        // Both a null host and an empty host are rejected by the constructor.
        for (String host : new String[] {null, ""}) {
            try {
                new Mailer(host, null, null);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void aFailedSendStillClosesTheTransport() throws Exception {
        // A one-element array lets the anonymous transport record the close from inside the inner
        // class.
        final boolean[] closed = {false};
        Mailer mailer = new Mailer("127.0.0.1", null, null) {
            @Override
            public Transport openTransport(Session session) {
                // This transport always throws SendFailedException from sendMessage, and its close
                // only records that it ran.
                return new Transport(session, null) {
                    @Override
                    public void sendMessage(Message msg, Address[] addresses) throws MessagingException {
                        throw new SendFailedException("recipient rejected");
                    }

                    @Override
                    public synchronized void close() {
                        closed[0] = true;
                    }
                };
            }
        };
        try {
            mailer.send(new MailMessage("from@example.test", "to@example.test", "Subject", "Body"));
            fail();
        } catch (SendFailedException expected) {
        }
        // The exception reaches the caller, yet close has still run on the transport.
        assertTrue(closed[0]);
    }
}
