import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class usedFunctions
{
	// Ресурса, който read() чете
	public String rfile;

	// Редовете на rfile; последният знак за нов ред не добавя празен ред
	public String[] read() {
		String a="";
		try { a=readTextFile(rfile,0); } catch (Exception e) { }
		Vector lines=new Vector();
		int b=0;
		for(int c=0; c<a.length(); c++){
			if(a.charAt(c)=='\n'){ lines.addElement(a.substring(b,c)); b=c+1; }
		}
		if(b<a.length())lines.addElement(a.substring(b));
		String[] result=new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	// Целият текст на ресурса "/"+name в UTF-8, без първите skip знака
	public String readTextFile(String name,int skip) throws IOException {
		InputStream in=getClass().getResourceAsStream("/"+name);
		InputStreamReader reader=new InputStreamReader(in,"UTF-8");
		StringBuffer text=new StringBuffer();
		char[] buf=new char[1024];
		reader.skip(skip);
		for(int n=reader.read(buf); n!=-1; n=reader.read(buf)) text.append(buf,0,n);
		reader.close();
		return text.toString();
	}
}
