package part4;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ExamSummarySAXTest {
  @Test
  public void summarisesShippedExam() {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      ExamSummarySAX.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    assertEquals(String.join(System.lineSeparator(),
        "Exam Date: 2026-12-10",
        "Exam Title: Data Structures Final",
        "Professor: Dr. Ada Moreno",
        "High score: 90",
        "Low score: 77",
        "Average score: 83",
        ""), buffer.toString());
  }
}
