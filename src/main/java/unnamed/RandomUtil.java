package unnamed;

final class RandomUtil {

    static int nextInt(int n) {
        return n <= 0 ? 0 : SettingStore.random.nextInt(n);
    }
}
