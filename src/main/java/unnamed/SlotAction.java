package unnamed;

final class SlotAction implements Actionable
{
    private int slot;
    
    public SlotAction(final int slot) {
        this.slot = slot;
    }
    
    public final void run() {
        NetworkManager.getInstance().sendSlot(slot);
    }
}
