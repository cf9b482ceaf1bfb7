/*
 * A Serializable holder pairing an image string with two int fields.
 */
package com.AI.photoEditor.removeBg.model;

import java.io.Serializable;

public class Image implements Serializable {
    public String  image;
    public int name;
    public int description;
}
