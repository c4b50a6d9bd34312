// Stand-in for libpag's PAGText (org.libpag, native-only when served): the text of a text layer.
package org.libpag;

public class PAGText {
    public String text = "";
}
