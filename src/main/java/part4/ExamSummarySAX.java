/*
 * Streams exam.xml through a SAX parser and prints a summary: the date, title and professor text
 * as each of those elements is read, then the high, low and average score once the document ends.
 * startElement records the current element name, characters collects the text under that name, and
 * endElement acts on that text and clears the name.
 */
package part4;

import java.io.IOException;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ExamSummarySAX {
  // handles callbacks from the parser
  public static class MyContentHandler extends DefaultHandler {
    /**
     * low_score starts at 100 and high_score at 0, so the first score of 100 or less sets both
     * bounds, e.g. a single score of 72 makes both 72.
     */
    private int high_score = 0, low_score = 100, total_score = 0, count = 0;
    private String curElement;
    private StringBuilder text = new StringBuilder();
    
    public void endDocument()
      throws SAXException {
      System.out.println("High score: " + high_score);
      System.out.println("Low score: " + low_score);
      // Integer division truncates the average: scores 90, 85 and 81 give 256 / 3 = 85. No scores
      // give 0.
      System.out.println("Average score: " + (count == 0 ? 0 : total_score / count));
    }
    
    public void startElement(String uri, String localName, String  qName, 
        Attributes attributes) throws SAXException {
      curElement = qName;
      text.setLength(0);
    }

    public void characters(char[] ch, int start, int length)
        throws SAXException {
      // The parser may deliver one element's text in several calls, so it is acted on at the end.
      if (curElement != null) text.append(ch, start, length);
    }
    
    public void endElement(String uri, String localName, String  qName) 
        throws SAXException {
      if (curElement != null && text.length() > 0) {
        String s = text.toString();
        if (curElement.equals("score")) {
          // The text must be a bare integer with no surrounding whitespace, or parseInt throws
          // NumberFormatException.
          int score = Integer.parseInt(s);
          if (score > high_score) high_score = score;
          if (score < low_score) low_score = score;
          total_score += score;
          count++;
        } else if (curElement.equals("date"))
          System.out.println("Exam Date: " + s);
        else if (curElement.equals("title"))
          System.out.println("Exam Title: " + s);
        else if (curElement.equals("professor"))
          System.out.println("Professor: " + s);
      }
      // Clearing the name stops text after an element closes, such as newlines between elements,
      // from being read as that element's value.
      curElement = null;
    }
  }
  
  public static void main(String[] args) {
    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      // do not resolve external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      SAXParser sp = factory.newSAXParser();
      XMLReader p = sp.getXMLReader();
      p.setContentHandler(new MyContentHandler());
      // The relative path is resolved against the working directory, and the handler callbacks run
      // before parse returns.
      p.parse("exam.xml");      
    } catch (FactoryConfigurationError e) {
      e.printStackTrace();
    } catch (ParserConfigurationException e) {
      e.printStackTrace();
    } catch (SAXException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
