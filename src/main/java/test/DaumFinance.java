package test;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;

public class DaumFinance {
	
	public static WebDriver driver;
	public static String base_url = System.getProperty("base_url", "https://www.daum.net");
	
	// chrome WebDriver 활성화
		public static final String WEB_DRIVER_ID = "webdriver.chrome.driver";
		public static final String WEB_DRIVER_PATH = System.getProperty(WEB_DRIVER_ID, "C:\\Users\\user01\\Downloads\\chromedriver_win32\\chromedriver.exe");
		
	public static void main(String[] args) throws InterruptedException {
		
		// The driver path must be set before ChromeDriver is created.
		System.setProperty(WEB_DRIVER_ID,WEB_DRIVER_PATH);
		driver = new ChromeDriver();
		
		// 아래의 함수를 수행
		crawl();
		
		
	}
	
	public static void crawl() {
		
		// Both start empty so the CSV step below still runs and writes blank lines when scraping
		// fails partway.
		String indexAndRates = "";
		String goldPrice = "";
		try {
			//base_url로 이동
			driver.get(base_url);
			// The pauses give each page time to load before elements are looked up.
			Thread.sleep(2000);
			
			//증시에 해당하는 경로로 가야하므로 해당하는 XPATH를 준다.
			driver.findElement(By.xpath("/html/body/div[2]/header/div[2]/div/div[1]/ul/li[5]/a")).click();
			Thread.sleep(2000);
			
			// 해외지수 및 환율
			// 원하는 정보가 있는 XPATH를 줬다. 
			indexAndRates = driver.findElement(By.xpath("/html/body/div/div[4]/div/div[1]")).getText();
			// Thousands separators are removed so each figure stays in one CSV field instead of
			// splitting at every comma.
			System.out.println(indexAndRates.replaceAll("," , ""));
			Thread.sleep(2000);
			
			//금 시세
			// 이동한 페이지에서 금시세를 가져온다.
			goldPrice = driver.findElement(By.xpath("/html/body/div/div[5]/div[1]/div[2]")).getText();
			System.out.println(goldPrice.replaceAll("," , ""));
			
			
		
			
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			// 브라우저 창을 닫는다.
			
			driver.quit();
		}
		// This runs after the browser window is closed, so it uses only the captured text; the
		// file is opened in append mode, so each run adds lines.
		try {
			
			// 결과를 csv 파일에 추가한다.
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter("C:\\Users\\user01\\Desktop\\SelTest\\DaumFinance.csv",true))); // true면 파일에 append, false면 overwrite
			
			
			

			
			// 숫자의 ","를 지우고 기록한다.
			
			pw.println(indexAndRates.replaceAll(",",""));
			pw.println(goldPrice.replaceAll(",",""));
			
			pw.close();
			
		} catch (IOException e) {
			
			e.printStackTrace();
		}
	}
}
