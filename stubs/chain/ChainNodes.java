package chain;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/**
 * Stand-in for the Ethereum, BNB Smart Chain, Polygon and f(x) EVM nodes: runs
 * stubs/chain/nodes.js (ganache servers on the ports of src/main/assets/node/nodeConfig.json,
 * funded from stubs/chain/funding.json) with node, as a process of its own, and stops that process.
 */
public class ChainNodes {
    private final Path projectDir;
    private Process process;

    public ChainNodes(Path projectDir) {
        this.projectDir = projectDir;
    }

    /** Starts the nodes and returns once the script reports them ready. */
    public void start() throws IOException {
        process = new ProcessBuilder("node", "stubs/chain/nodes.js", projectDir.toString())
                .directory(projectDir.toFile()).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        for (String line = out.readLine(); !"chain nodes ready".equals(line); line = out.readLine()) {
            if (line == null) {
                throw new IOException("chain nodes stopped before they were ready (exit " + waitFor() + ")");
            }
            System.out.println(line);
        }
    }

    public void stop() {
        process.destroy();
        waitFor();
    }

    private int waitFor() {
        try {
            return process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
