package net.minecraft;

/** Stand-in for Minecraft's MerchantEntity: a mob that trades. */
public abstract class class_3988 extends class_1308 {
    public class_3988(class_1299<? extends class_3988> type, class_1937 world) {
        super(type, world);
    }

    /** A customer completes a trade: the offer is used, then the merchant reacts to it. */
    public void trade(class_1914 offer) {
        // Minecraft also resets the ambient sound delay and fires a trade advancement here.
        offer.use();
        method_18008(offer);
    }

    protected abstract void method_18008(class_1914 offer);
}
