package com.AI.photoEditor.removeBg.model;

import java.util.List;

/**
 * Root of every asset catalogue JSON: {"data": [Datum, ...]}.
 */
public class RingModel {

    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
