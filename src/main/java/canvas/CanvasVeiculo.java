package canvas;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

import model.pojo.Conjunto;
import model.pojo.TipoVeiculo;

/**
 * Figura do veículo: a carroceria e uma roda para cada eixo dos conjuntos do tipo de veículo,
 * com os conjuntos separados entre si
 */
public class CanvasVeiculo extends Canvas {

    private static final long serialVersionUID = 1L;

    private TipoVeiculo tipoVeiculo;

    public CanvasVeiculo() {
    }

    public CanvasVeiculo(TipoVeiculo tipoVeiculo) {
        this.tipoVeiculo = tipoVeiculo;
    }

    public void setTipoVeiculo(TipoVeiculo tipoVeiculo) {
        this.tipoVeiculo = tipoVeiculo;
    }

    @Override
    public void paint(Graphics g) {
        if (tipoVeiculo == null) {
            return;
        }
        int diametro = Math.max(8, getHeight() / 3);
        int yRoda = getHeight() - diametro - 6;
        int xInicial = 30;
        int x = xInicial;

        g.setColor(Color.DARK_GRAY);
        for (Conjunto conjunto : tipoVeiculo.getConjuntos()) {
            for (int eixo = 0; eixo < conjunto.getTipo().length(); eixo++) {
                g.fillOval(x, yRoda, diametro, diametro);
                x += diametro + 4;
            }
            x += 3 * diametro;
        }
        int xFinal = x - 3 * diametro;

        // Cabine sobre o primeiro conjunto e carroceria até o último
        g.setColor(Color.BLUE);
        g.fillRect(xInicial - 20, yRoda - 2 * diametro, 2 * diametro + 20, 2 * diametro - 2);
        g.setColor(Color.GRAY);
        g.fillRect(xInicial + 2 * diametro + 4, yRoda - 2 * diametro, xFinal - xInicial - 2 * diametro + 10, 2 * diametro - 2);
    }
}
