// Stand-in for libpag's PAGFile (org.libpag, native-only when served): names the .pag asset and keeps
// the texts and images put into its layers; the file is neither parsed nor rendered.
package org.libpag;

import android.content.res.AssetManager;

import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {
    private final String path;
    private final Map<Integer, PAGText> texts = new HashMap<>();
    private final Map<Integer, PAGImage> images = new HashMap<>();

    private PAGFile(String path) {
        this.path = path;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        return new PAGFile("assets://" + fileName);
    }

    public String path() {
        return path;
    }

    public PAGText getTextData(int index) {
        PAGText copy = new PAGText();
        PAGText text = texts.get(index);
        if (text != null) copy.text = text.text;
        return copy;
    }

    public void replaceText(int index, PAGText text) {
        if (text == null) texts.remove(index);
        else texts.put(index, text);
    }

    public void replaceImage(int index, PAGImage image) {
        if (image == null) images.remove(index);
        else images.put(index, image);
    }
}
