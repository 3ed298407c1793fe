/*
 * Fixed set of categories that a BYMenuModel carries in its type field.
 */
package net.fenladex.thingsflow.model;

public enum BYType {
    BAYRAKLAR,
    EV_ESYALARI,
    HARFLER,
    HAVA_DURUMU,
    HAYVANLAR,
    INSAAT,
    MEDIKAL,
    MESLEKLER,
    MUZIK,
    OFIS,
    OKUL,
    RAKAMLAR,
    TASITLAR,
    YANGIN,
    YEMEK
}
