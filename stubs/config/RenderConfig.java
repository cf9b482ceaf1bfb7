// Stand-in for EZFilter's bitmap cache setting (EZFilter is not served); the CPU pipeline keeps no cache.
package config;

public class RenderConfig {
}
