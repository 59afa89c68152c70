/*
 * Tests the SAX exam summary by swapping System.out for an in-memory buffer before each test,
 * restoring it after, and comparing everything printed with exact expected lines. One test runs
 * main on its shipped input; the other drives the content handler directly.
 */
package part4;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ExamSummarySAXTest {
  private final PrintStream out = System.out;
  private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

  @Before
  public void captureOutput() {
    // Autoflush pushes each println into the buffer before the assertion reads it.
    System.setOut(new PrintStream(buffer, true));
  }

  @After
  public void restoreOutput() {
    System.setOut(out);
  }

  @Test
  public void summarisesShippedExam() {
    ExamSummarySAX.main(new String[0]);
    // The trailing empty string makes the joined text end with a line separator, matching the
    // final println.
    assertEquals(String.join(System.lineSeparator(),
        "Exam Date: 2026-12-10",
        "Exam Title: Data Structures Final",
        "Professor: Dr. Ada Moreno",
        "High score: 90",
        "Low score: 77",
        "Average score: 83",
        ""), buffer.toString());
  }

  @Test
  public void readsTextTheParserDeliversInPieces() throws Exception {
    // The parser hands the text before and after a reference to characters in separate calls.
    XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
    reader.setContentHandler(new ExamSummarySAX.MyContentHandler());
    // The character reference must join with "9" to give 90; the expected average of 83 for 90 and
    // 77 shows the summary drops the 0.5.
    reader.parse(new InputSource(new StringReader("<exam><title>Data Structures &amp; Algorithms"
        + "</title><score>9&#48;</score><score>77</score></exam>")));
    assertEquals(String.join(System.lineSeparator(),
        "Exam Title: Data Structures & Algorithms",
        "High score: 90",
        "Low score: 77",
        "Average score: 83",
        ""), buffer.toString());
  }
}
