// Stand-in for the Gprinter SDK (gprintersdkv22, not served by the registry): only what the app calls.
// Builds the label printer's TSC (TSPL) commands as text, encoded in GB18030 for the Chinese font.
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class LabelCommand {

    private final Vector<Byte> command = new Vector<>();

    private void add(String line) {
        for (byte b : (line + "\r\n").getBytes(Charset.forName("GB18030"))) {
            command.add(b);
        }
    }

    public void addSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    public void addGap(int gap) {
        add("GAP " + gap + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION " + direction.value + "," + mirror.value);
    }

    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        add("SET RESPONSE " + mode.name());
    }

    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    public void addTear(EscCommand.ENABLE enable) {
        add("SET TEAR " + enable.name());
    }

    public void addCls() {
        add("CLS");
    }

    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation, int narrow, int width, String content) {
        add("BARCODE " + x + "," + y + ",\"" + type.value + "\"," + height + "," + readable.value + "," + rotation.value + "," + narrow + "," + width + ",\"" + content + "\"");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale, FONTMUL yScale, String text) {
        add("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + "," + xScale.value + "," + yScale.value + ",\"" + text + "\"");
    }

    public void addBar(int x, int y, int width, int height) {
        add("BAR " + x + "," + y + "," + width + "," + height);
    }

    public void addPrint(int m, int n) {
        add("PRINT " + m + "," + n);
    }

    public void addSound(int level, int interval) {
        add("SOUND " + level + "," + interval);
    }

    public void addCashdrwer(FOOT foot, int t1, int t2) {
        add("CASHDRAWER " + foot.value + "," + t1 + "," + t2);
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    /**
     * Each enum here declares only the values the app uses; the SDK's enums have more, such as
     * DIRECTION.FORWARD, ROTATION_90 to ROTATION_270 and larger font multipliers.
     */
    public enum DIRECTION {
        BACKWARD(1);

        final int value;

        DIRECTION(int value) {
            this.value = value;
        }
    }

    public enum MIRROR {
        NORMAL(0);

        final int value;

        MIRROR(int value) {
            this.value = value;
        }
    }

    public enum RESPONSE_MODE {
        ON
    }

    public enum BARCODETYPE {
        CODE128("128");

        final String value;

        BARCODETYPE(String value) {
            this.value = value;
        }
    }

    public enum READABEL {
        EANBEL(1);

        final int value;

        READABEL(int value) {
            this.value = value;
        }
    }

    public enum ROTATION {
        ROTATION_0(0);

        final int value;

        ROTATION(int value) {
            this.value = value;
        }
    }

    public enum FONTTYPE {
        SIMPLIFIED_CHINESE("TSS24.BF2");

        final String value;

        FONTTYPE(String value) {
            this.value = value;
        }
    }

    public enum FONTMUL {
        MUL_1(1),
        MUL_2(2);

        final int value;

        FONTMUL(int value) {
            this.value = value;
        }
    }

    // drawer kick pin: 0 = pin 2, 1 = pin 5
    public enum FOOT {
        F5(1);

        final int value;

        FOOT(int value) {
            this.value = value;
        }
    }
}
