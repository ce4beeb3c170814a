/*
 * Runs the crawler against local stub HTML pages in headless Chrome and checks what it appends to
 * the CSV and prints to standard output. Each test resets DaumFinance's static driver and base URL
 * before crawling, and since the CSV keeps growing across runs, only this run's suffix is
 * compared.
 */
package test;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;

public class DaumFinanceTest {
	
	static final Path CSV = Path.of("C:\\Users\\user01\\Desktop\\SelTest\\DaumFinance.csv");
	static String printed;
	
	// 주어진 stub 페이지로 crawl()을 수행하고, CSV에 추가된 내용을 돌려준다.
	static String crawl(String page) throws Exception {
		// The old length marks where new text begins; a missing file counts as empty.
		String before = Files.exists(CSV) ? Files.readString(CSV) : "";
		System.setProperty(DaumFinance.WEB_DRIVER_ID, "/usr/bin/chromedriver");
		DaumFinance.driver = new ChromeDriver(new ChromeOptions().addArguments("--headless", "--no-sandbox"));
		DaumFinance.base_url = new File("stubs/" + page).toURI().toString();
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			DaumFinance.crawl();
		} finally {
			// Restored in finally so a failing crawl cannot leave System.out captured for later
			// tests.
			System.setOut(out);
		}
		printed = buf.toString();
		return Files.readString(CSV).substring(before.length());
	}
	
	@Test
	public void appendsFiguresWithoutSeparators() throws Exception {
		String added = crawl("index.html");
		for (String text : new String[] { added, printed }) {
			// The same check covers the appended CSV text and the captured console output.
			assertTrue(text, text.contains("39512.84") && text.contains("1385.50") && text.contains("105230.00"));
			assertFalse(text, text.contains(","));
		}
	}
	
	@Test
	public void appendsBlankLinesWhenMenuIsMissing() throws Exception {
		// Without the menu, the crawl should append just two line separators.
		assertEquals(System.lineSeparator() + System.lineSeparator(), crawl("finance.html"));
	}
}
