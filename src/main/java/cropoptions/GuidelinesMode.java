package cropoptions;

/**
 * When the crop window shows its rule-of-thirds lines.
 */
public enum GuidelinesMode {
    ON
}
