package control;

import gui.FrmValidacao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Controle da tela de validação: Continuar fecha a tela e o sistema segue na versão de demonstração
 */
public class CtrlFrmValidacao implements ActionListener {

    private final FrmValidacao frmValidacao;

    public CtrlFrmValidacao(FrmValidacao frmValidacao) {
        this.frmValidacao = frmValidacao;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frmValidacao.dispose();
    }
}
