/*
 * Holds one presentation rule: a regular expression matched against a cell value, the text
 * template shown on a match, and an optional example.
 */
package com.emc.navisphere.gui.plugins.siw.advisory.model;

public class AdvisoryPattern {

    public String getPattern() {
        return _pattern;
    }

    public void setPattern(String pattern) {
        _pattern = pattern;
    }

    public String getText() {
        return _text;
    }

    public void setText(String msg) {
        _text = msg;
    }

    public String getExample() {
        return _example;
    }

    public void setExample(String example) {
        _example = example;
    }

    private String _pattern;
    private String _text;
    private String _example;

}
