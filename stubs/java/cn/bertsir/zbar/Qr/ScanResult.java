// Stand-in for zbar's ScanResult (cn.bertsir.zbar, not served): the text read from a code.
package cn.bertsir.zbar.Qr;

public class ScanResult {
    private final String content;

    public ScanResult(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
