/*
 * An immutable value that holds one surah's details, all kept as strings, including its verse
 * count; the constructor sets them once and getters read them.
 */
package com.dravevio.quran;

/**
 * One surah of dravevio.json, with the url of its recitation.
 */
public class Surah {

    /**
     * The verse count stays a string as given, so a caller that needs a number must parse it.
     */
    private final String id, name, nameFr, ayat, type, url;

    public Surah(String id, String name, String nameFr, String ayat, String type, String url) {
        this.id = id;
        this.name = name;
        this.nameFr = nameFr;
        this.ayat = ayat;
        this.type = type;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getFrenchName() {
        return nameFr;
    }

    public String getVerseCount() {
        return ayat;
    }

    public String getRevelationType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
